package io.github.belvadex.annotation;

import io.github.belvadex.autoconfiguration.FastdfsAutoConfiguration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * 使用 FastDFS 功能
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Import({FastdfsAutoConfiguration.class})
@Documented
public @interface EnableFastdfsClient {
}
