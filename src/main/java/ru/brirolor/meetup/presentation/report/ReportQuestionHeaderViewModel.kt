/*
 * Header entry of the question list; it carries no data.
 */
package ru.brirolor.meetup.presentation.report

class ReportQuestionHeaderViewModel : ReportQuestionEntityViewModel
