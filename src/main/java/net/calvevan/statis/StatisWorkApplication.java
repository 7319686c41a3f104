package net.calvevan.statis;

import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.SpringBootConfiguration;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.context.annotation.AnnotationBeanNameGenerator;
import org.springframework.context.annotation.ComponentScan;

/**
 * 作业统计服务启动类. Six DAO class names stand in both net.calvevan.statis.dao and
 * net.calvevan.statis.dao.work, so every bean is named by its fully qualified class name.
 */
@SpringBootConfiguration
@EnableAutoConfiguration
@ComponentScan(basePackages = {"net.calvevan", "com.we"},
        nameGenerator = StatisWorkApplication.ClassNameBeanNameGenerator.class)
public class StatisWorkApplication {

    public static void main(String[] args) {
        SpringApplication.run(StatisWorkApplication.class, args);
    }

    public static class ClassNameBeanNameGenerator extends AnnotationBeanNameGenerator {
        @Override
        protected String buildDefaultBeanName(BeanDefinition definition) {
            return definition.getBeanClassName();
        }
    }
}
