/*
 * Once every singleton exists, connects the ZooKeeper registry and gives each
 * AbstractSimpleElasticJob bean its own JobScheduler. Each scheduler is named by the bean's class,
 * with one shard and the cron from job.cron.<SimpleClassName>. Every scheduler's Quartz is told to
 * build jobs with SpringJobFactory, which is handed the application context before the first
 * scheduler starts.
 */
package com.soldatia.center.biz;

import java.util.Properties;

import com.dangdang.ddframe.job.api.JobScheduler;
import com.dangdang.ddframe.job.api.config.JobConfigurationFactory;
import com.dangdang.ddframe.job.plugin.job.type.simple.AbstractSimpleElasticJob;
import com.dangdang.ddframe.job.spring.schedule.SpringJobFactory;
import com.dangdang.ddframe.reg.zookeeper.ZookeeperConfiguration;
import com.dangdang.ddframe.reg.zookeeper.ZookeeperRegistryCenter;
import org.springframework.aop.support.AopUtils;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.ApplicationContext;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Registers every elastic-job bean with the ZooKeeper registry, its cron read from the setting
 * job.cron.{SimpleClassName}; the jobs then run as Spring beans through SpringJobFactory.
 */
@Component
public class ElasticJobRegistrar implements SmartInitializingSingleton {

    private final ApplicationContext context;
    private final Environment environment;
    private final ZookeeperRegistryCenter registryCenter;

    public ElasticJobRegistrar(ApplicationContext context, Environment environment,
                               @Value("${elastic.job.zookeeper}") String servers,
                               @Value("${elastic.job.namespace}") String namespace) {
        this.context = context;
        this.environment = environment;
        // Only the configuration is built here; the registry is connected in
        // afterSingletonsInstantiated.
        this.registryCenter = new ZookeeperRegistryCenter(new ZookeeperConfiguration(servers, namespace, 1000, 3000, 3));
    }

    @Override
    public void afterSingletonsInstantiated() {
        // The registry must be up before any scheduler's init, which registers the job in it.
        registryCenter.init();
        // Set before the loop so that no scheduler starts before the factory has the context.
        SpringJobFactory.setApplicationContext(context);
        for (AbstractSimpleElasticJob job : context.getBeansOfType(AbstractSimpleElasticJob.class).values()) {
            @SuppressWarnings("unchecked")
            Class<? extends AbstractSimpleElasticJob> type = (Class<? extends AbstractSimpleElasticJob>) AopUtils.getTargetClass(job);
            String name = type.getSimpleName();
            // getRequiredProperty throws IllegalStateException when the setting is absent, which
            // fails startup for a job bean without a cron.
            String cron = environment.getRequiredProperty("job.cron." + name);
            // Sharding total of 1; overwrite(true) makes the local configuration replace what the
            // registry holds, so a changed cron applies on restart.
            new JobScheduler(registryCenter, JobConfigurationFactory.createSimpleJobConfigurationBuilder(name, type, 1, cron)
                    .overwrite(true).build()) {
                @Override
                protected void prepareEnvironments(Properties props) {
                    // Swaps Quartz's default job factory for SpringJobFactory in this scheduler's
                    // Quartz instance.
                    props.setProperty("org.quartz.scheduler.jobFactory.class", SpringJobFactory.class.getName());
                }
            }.init();
        }
    }
}
