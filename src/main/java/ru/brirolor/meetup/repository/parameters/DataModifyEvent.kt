package ru.brirolor.meetup.repository.parameters

/**
 * Событие изменения данных.
 */
data class DataModifyEvent<TEntity>(

    /**
     * Значение сущности.
     */
    val entity: TEntity?,

    /**
     * Идентификатор сущности.
     */
    val entityId: String?,

    /**
     * Тип события.
     */
    val eventType: DataModifyEventType
)
