/*
 * Starts the app against a fake tracker socket, checks that a borrowed client opens a connection
 * and that closing the context sends QUIT and disconnects, and checks that startup fails without
 * tracker settings.
 */
package io.github.belvadex.autoconfiguration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.github.belvadex.annotation.EnableFastdfsClient;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.commons.pool2.impl.GenericObjectPool;
import org.csource.fastdfs.ProtoCommon;
import org.csource.fastdfs.StorageClient;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * FastDFS 配置测试
 */
class FastdfsAutoConfigurationTest {

    @EnableFastdfsClient
    static class App {
    }

    /**
     * 借出的客户端连接追踪器，关闭容器时发送 QUIT 并断开
     */
    @Test
    void poolConnectsToTrackerAndQuitsOnClose() throws Exception {
        // Port 0 picks a free loopback port; a backlog of one is enough for the single expected
        // connection.
        try (ServerSocket tracker = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Makes accept fail after five seconds instead of hanging if no client connects.
            tracker.setSoTimeout(5000);
            ConfigurableApplicationContext context = SpringApplication.run(App.class,
                    "--fastdfs.tracker_servers=127.0.0.1:" + tracker.getLocalPort());
            GenericObjectPool<StorageClient> pool = context.getBean(GenericObjectPool.class);
            // Borrowing forces the empty pool to create a client; returning it leaves it idle for
            // the close step.
            pool.returnObject(pool.borrowObject());
            try (Socket connection = tracker.accept()) {
                connection.setSoTimeout(5000);
                // Closing the context closes the pool, which should send the quit request over the
                // open connection.
                context.close();
                InputStream in = connection.getInputStream();
                // The request header is ten bytes, and the test reads the command from index
                // eight.
                assertEquals(ProtoCommon.FDFS_PROTO_CMD_QUIT, in.readNBytes(10)[8]);
                // End of stream shows the client closed the socket after quitting.
                assertEquals(-1, in.read());
            }
        }
    }

    /**
     * 缺少追踪器设置时启动失败
     */
    @Test
    void startFailsWithoutTrackerServers() {
        // The missing required property surfaces as a bean creation failure.
        assertThrows(BeanCreationException.class, () -> SpringApplication.run(App.class));
    }
}
