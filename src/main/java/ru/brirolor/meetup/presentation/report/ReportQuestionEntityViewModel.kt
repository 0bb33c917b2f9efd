/*
 * Common marker type for the question header and the question item entries.
 */
package ru.brirolor.meetup.presentation.report

interface ReportQuestionEntityViewModel
