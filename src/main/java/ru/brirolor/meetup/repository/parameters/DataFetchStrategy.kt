package ru.brirolor.meetup.repository.parameters

/**
 * Стратегия, которая определяет порядок извлечения данных.
 */
enum class DataFetchStrategy {
    /**
     * Только локальные данные.
     */
    Local,

    /**
     * Локальные данные + кеш.
     */
    Cache,
    
    /**
     * Локальные данные + кеш + серверные данные.
     */
    Remote
}
