/*
 * Exposes REST endpoints under api/v1 that pass storage-unit requests to the injected
 * ListedService and turn the results into HTTP responses. Create, patch and delete each catch the
 * service's checked exception themselves and answer with status 409 (CONFLICT) and the exception
 * message, so these failures are answered here rather than passed on.
 */
package com.solberio.controller;

import com.solberio.exceptions.ListedStorageUnitAlreadyExistsException;
import com.solberio.exceptions.StorageUnitNotFound;
import com.solberio.model.ListedStorageUnit;
import com.solberio.services.ListedService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("api/v1")
public class ListController {
    /**
     * Set once by the constructor; every handler goes through this service, never the repository
     * directly.
     */
    ListedService listedService;

    /* Autowiring the Listed service through constructor based autowiring */
    @Autowired
    public ListController(ListedService listedService) {
        this.listedService = listedService;
    }

    /**
     * The JSON body binds to a ListedStorageUnit; success returns 201 with a fixed text, and a
     * duplicate reported by the service becomes 409 with its message.
     */
    @PostMapping("/savestorage")
    public ResponseEntity<?> addListedStorageUnit(@RequestBody ListedStorageUnit listedStorageUnit) throws ListedStorageUnitAlreadyExistsException {
        ResponseEntity responseEntity;
        try {
            listedService.saveListedStorageUnit(listedStorageUnit);
            responseEntity = new ResponseEntity("Successfully created", HttpStatus.CREATED);
        } catch (ListedStorageUnitAlreadyExistsException ex) {
            responseEntity = new ResponseEntity(ex.getMessage(), HttpStatus.CONFLICT);
        }
        return responseEntity;
    }

    /**
     * Returns 200 with whatever list the service gives, serialized as the response body.
     */
    @GetMapping("/listAll")
    public ResponseEntity<?> getAllListedStorageUnit() {
        return new ResponseEntity(listedService.getAllListedStorageUnit(), HttpStatus.OK);
    }

    /**
     * Success returns 201 with a fixed text; when the service reports the unit missing, the reply
     * is 409 carrying its message.
     */
    @PatchMapping("/patchStorage")
    public ResponseEntity<?> updateListedStorageUnit(@RequestBody ListedStorageUnit listedStorageUnit) throws StorageUnitNotFound {
        ResponseEntity responseEntity;
        try {
            listedService.updateStorageUnit(listedStorageUnit);
            responseEntity = new ResponseEntity("Updated Successfully", HttpStatus.CREATED);
        } catch (StorageUnitNotFound exception) {
            responseEntity = new ResponseEntity(exception.getMessage(), HttpStatus.CONFLICT);
        }
        return responseEntity;
    }

    /**
     * The id comes from the path, so DELETE api/v1/storageNo/7 passes 7 and is unboxed to the
     * service's int parameter; the boolean result is not read, success gives 200 and a missing
     * unit gives 409 with the message.
     */
    @DeleteMapping("/storageNo/{id}")
    public ResponseEntity<?> deleteListedStorageUnit(@PathVariable("id") Integer id) throws StorageUnitNotFound {
        ResponseEntity responseEntity;
        try {
            listedService.deleteListedStorageUnit(id);
            responseEntity = new ResponseEntity("Deleted successfully", HttpStatus.OK);
        } catch (StorageUnitNotFound exception) {
            responseEntity = new ResponseEntity(exception.getMessage(), HttpStatus.CONFLICT);
        }
        return responseEntity;
    }
}
