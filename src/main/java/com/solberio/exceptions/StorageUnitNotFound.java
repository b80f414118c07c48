/*
 * Checked error for a missing storage unit; the controller returns its message.
 */
package com.solberio.exceptions;

public class StorageUnitNotFound extends Exception{
    String message;
    public StorageUnitNotFound(String message){
        super(message);
        this.message=message;
    }
}
