/*
 * Checked error for saving a storage unit that already exists; the controller returns its message.
 */
package com.solberio.exceptions;

public class ListedStorageUnitAlreadyExistsException extends Exception{
    String message;
    public ListedStorageUnitAlreadyExistsException(String message){
        super(message);
        this.message=message;
    }
}
