package ru.brirolor.meetup.repository.parameters

/**
 * Kind of change reported in the eventType of a DataModifyEvent.
 */
enum class DataModifyEventType {

    /**
     * Добавление/редактирование сущности.
     */
    Edit,

    /**
     * Удаление сущности.
     */
    Delete
}
