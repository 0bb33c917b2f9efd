package ru.brirolor.meetup.extensions

// For faster lazy using
fun <T> laziness(initializer: () -> T): Lazy<T> {
    // No synchronization, so only for values first read on a single thread.
    return lazy(LazyThreadSafetyMode.NONE, initializer)
}
