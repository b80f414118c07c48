/*
 * Stores, lists, updates and deletes listed storage units by passing each call to a
 * ListedRepository, adding an existence check on the id before each write. Saving refuses an id
 * already present, while update and delete refuse an id that is absent. Save and update both end
 * in the same repository save call and differ only in which side of the check they accept.
 */
package com.solberio.services;

import com.solberio.exceptions.ListedStorageUnitAlreadyExistsException;
import com.solberio.exceptions.StorageUnitNotFound;
import com.solberio.model.ListedStorageUnit;
import com.solberio.repository.ListedRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class ListedServiceImpl implements ListedService {
    /**
     * Set once by the constructor and used by every method; no other state is kept, so the methods
     * need no call order.
     */
    ListedRepository listedRepository;

    /* Autowiring the Listed repository through constructor based autowiring */
    @Autowired
    public ListedServiceImpl(ListedRepository listedRepository) {
        this.listedRepository = listedRepository;
    }

    @Override
    public List<ListedStorageUnit> getAllListedStorageUnit() {
        return listedRepository.findAll();
    }

    @Override
    public ListedStorageUnit saveListedStorageUnit(ListedStorageUnit listedStorageUnit) throws ListedStorageUnitAlreadyExistsException {
        // Without this check the repository save would overwrite the stored document with the same
        // id, so this makes save insert-only; saving id 1 twice throws on the second call.
        if (listedRepository.existsById(listedStorageUnit.getId())) {
            throw new ListedStorageUnitAlreadyExistsException("Storage unit " + listedStorageUnit.getId() + " already exists");
        }
        return listedRepository.save(listedStorageUnit);
    }

    @Override
    public boolean deleteListedStorageUnit(int id) throws StorageUnitNotFound {
        if (!listedRepository.existsById(id)) {
            throw new StorageUnitNotFound("Storage unit " + id + " not found");
        }
        listedRepository.deleteById(id);
        // The missing case is signalled by the exception, so a returned value is always true.
        return true;
    }

    @Override
    public ListedStorageUnit updateStorageUnit(ListedStorageUnit listedStorageUnit) throws StorageUnitNotFound {
        // Without this check save would create a new unit, so update only replaces one that
        // already exists.
        if (!listedRepository.existsById(listedStorageUnit.getId())) {
            throw new StorageUnitNotFound("Storage unit " + listedStorageUnit.getId() + " not found");
        }
        return listedRepository.save(listedStorageUnit);
    }
}
