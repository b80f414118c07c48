/*
 * Starts the Spring Boot application, which scans this package for components and enables Mongo
 * repository interfaces such as the storage-unit repository.
 */
package com.solberio;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;

@SpringBootApplication
@EnableMongoRepositories
public class ListedStorageApplication {

	public static void main(String[] args) {
		SpringApplication.run(ListedStorageApplication.class, args);
	}

}
