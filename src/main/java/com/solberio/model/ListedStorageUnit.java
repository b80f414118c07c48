package com.solberio.model;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * A listed storage unit as stored in MongoDB and sent as JSON.
 */
@Document
public class ListedStorageUnit {
    /**
     * Stored as the MongoDB document id, so save() replaces any unit with the same id.
     */
    @Id
    private Integer id;
    private String name;

    /**
     * Jackson and Spring Data build instances through this no-arg constructor, then fill fields
     * via setters.
     */
    public ListedStorageUnit() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
