// Stand-in for the MongoDB server (none is served here): mongo-java-server with its memory backend,
// listening where spring.data.mongodb.host and spring.data.mongodb.port point; its data lives as long as the program.
package net.calvevan.mongo.base;

import com.mongodb.MongoClientOptions;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class MongoServerStandIn {

    @Bean(destroyMethod = "shutdownNow")
    public MongoServer mongoServer(@Value("${spring.data.mongodb.host}") String host,
                                   @Value("${spring.data.mongodb.port}") int port) {
        MongoServer server = new MongoServer(new MemoryBackend());
        server.bind(host, port);
        return server;
    }

    /**
     * The program's MongoDB client is built with these options, so the server listens before the
     * client first connects.
     */
    @Bean
    public MongoClientOptions mongoClientOptions(MongoServer mongoServer) {
        return MongoClientOptions.builder().build();
    }
}
