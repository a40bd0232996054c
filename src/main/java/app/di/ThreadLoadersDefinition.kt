/*
 * Registers two shared loaders, each bound to its interface with the "io"-qualified dependency
 * last: ThreadRepliesLoaderImpl as ThreadRepliesLoader and ThreadInfoLoaderImpl as
 * WorkThreadInfoLoader.
 */
package app.di

import app.workthread.ThreadRepliesLoaderImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.workthread.ThreadRepliesLoader

@Suppress("UNUSED_VARIABLE", "SpellCheckingInspection")
val ThreadLoadersDefinition: Module.() -> Unit = {
    single<ThreadRepliesLoader> { ThreadRepliesLoaderImpl(get(), get(), get(named("io"))) }
    single<app.workthread.WorkThreadInfoLoader> { app.workthread.ThreadInfoLoaderImpl(get(), get(), get(named("io"))) }
}
