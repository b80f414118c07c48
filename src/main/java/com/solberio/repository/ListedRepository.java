/*
 * Spring Data MongoDB repository of storage units keyed by Integer id; the framework supplies its
 * implementation.
 */
package com.solberio.repository;

import com.solberio.model.ListedStorageUnit;

import org.springframework.data.mongodb.repository.MongoRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ListedRepository extends MongoRepository <ListedStorageUnit,Integer>{

}
