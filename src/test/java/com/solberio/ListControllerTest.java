/*
 * Runs the web layer end to end against an in-memory MongoDB server, sending JSON through MockMvc
 * to the save, patch, list and delete endpoints and checking status codes, bodies and the stored
 * list. The server is created at class load, bound before the Spring context reads its connection
 * properties, and shut down after all tests. The database is dropped before each test so every
 * test starts with no units. Each test first saves units through send, then checks that a repeated
 * or unknown id is refused without changing what listAll returns.
 */
package com.solberio;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.http.MediaType;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

@SpringBootTest
@AutoConfigureMockMvc
class ListControllerTest {
    /**
     * Static so one server serves the whole class and exists before mongoProperties runs.
     */
    static MongoServer mongoServer = new MongoServer(new MemoryBackend());

    @Autowired
    MockMvc mockMvc;

    @Autowired
    MongoTemplate mongoTemplate;

    @DynamicPropertySource
    static void mongoProperties(DynamicPropertyRegistry registry) {
        // bind starts the server listening, and the port it reports is handed to Spring so the
        // context connects to this in-memory server.
        int port = mongoServer.bind().getPort();
        registry.add("spring.data.mongodb.host", () -> "127.0.0.1");
        registry.add("spring.data.mongodb.port", () -> port);
    }

    @AfterAll
    static void stopMongo() {
        mongoServer.shutdownNow();
    }

    @BeforeEach
    void clear() {
        // Without this drop, units saved by an earlier test would remain, so saving id 1 again
        // would hit the duplicate check and list lengths would be off.
        mongoTemplate.getDb().drop();
    }

    /**
     * Returning ResultActions lets each test chain its own expectations, or ignore them when it
     * only seeds data.
     */
    ResultActions send(String json) throws Exception {
        return mockMvc.perform(post("/api/v1/savestorage").contentType(MediaType.APPLICATION_JSON).content(json));
    }

    ResultActions patchWith(String json) throws Exception {
        return mockMvc.perform(patch("/api/v1/patchStorage").contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void saveStoresUnitAndRefusesSameId() throws Exception {
        send("{\"id\":1,\"name\":\"Garage\"}").andExpect(status().isCreated()).andExpect(content().string("Successfully created"));
        send("{\"id\":1,\"name\":\"Other\"}").andExpect(status().isConflict()).andExpect(content().string(containsString("already exists")));
        // A length of 1 and the name Garage show the refused second save neither added a unit nor
        // overwrote the first.
        mockMvc.perform(get("/api/v1/listAll")).andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].name").value("Garage"));
    }

    @Test
    void listAllReturnsStoredUnits() throws Exception {
        send("{\"id\":1,\"name\":\"Garage\"}");
        send("{\"id\":2,\"name\":\"Locker\"}");
        // Expects units back in the order saved: id 1 first and Locker second.
        mockMvc.perform(get("/api/v1/listAll")).andExpect(status().isOk())
                .andExpect(jsonPath("$[0].id").value(1)).andExpect(jsonPath("$[1].name").value("Locker"));
    }

    @Test
    void patchReplacesStoredUnitAndRefusesUnknownId() throws Exception {
        send("{\"id\":1,\"name\":\"Garage\"}");
        patchWith("{\"id\":1,\"name\":\"Barn\"}").andExpect(status().isCreated()).andExpect(content().string("Updated Successfully"));
        // Id 9 was never saved, so the update is expected to be refused with 409 Conflict.
        patchWith("{\"id\":9,\"name\":\"Ghost\"}").andExpect(status().isConflict());
        // A single unit named Barn shows the patch replaced Garage and the refused patch for id 9
        // added nothing.
        mockMvc.perform(get("/api/v1/listAll")).andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].name").value("Barn"));
    }

    @Test
    void deleteRemovesUnitAndRefusesUnknownId() throws Exception {
        send("{\"id\":1,\"name\":\"Garage\"}");
        mockMvc.perform(delete("/api/v1/storageNo/1")).andExpect(status().isOk()).andExpect(content().string("Deleted successfully"));
        // The second delete of id 1 finds nothing and is expected to get 409.
        mockMvc.perform(delete("/api/v1/storageNo/1")).andExpect(status().isConflict());
        mockMvc.perform(get("/api/v1/listAll")).andExpect(jsonPath("$.length()").value(0));
    }
}
