/*
 * Storage-unit operations that the controller calls; saving reports a duplicate, and deleting or
 * updating report a missing unit, through checked exceptions.
 */
package com.solberio.services;

import com.solberio.exceptions.ListedStorageUnitAlreadyExistsException;
import com.solberio.exceptions.StorageUnitNotFound;
import com.solberio.model.ListedStorageUnit;

import java.util.List;

public interface ListedService {

    List<ListedStorageUnit> getAllListedStorageUnit();

    ListedStorageUnit saveListedStorageUnit(ListedStorageUnit listedStorageUnit) throws ListedStorageUnitAlreadyExistsException;

    boolean deleteListedStorageUnit(int id) throws StorageUnitNotFound;

    ListedStorageUnit updateStorageUnit(ListedStorageUnit listedStorageUnit) throws StorageUnitNotFound;

}
