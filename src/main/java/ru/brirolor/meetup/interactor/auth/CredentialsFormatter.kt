package ru.brirolor.meetup.interactor.auth

class CredentialsFormatter {

    companion object {
        // Keeps only the user name: drops an optional domain prefix and an e-mail suffix.
        private val loginPurifyPattern = "^(examplecorp\\\\)?([^@]+)(@.+)?$".toRegex(RegexOption.IGNORE_CASE)
    }

    fun formatLogin(login: String): String {
        return login.trim().toLowerCase().replace(loginPurifyPattern, "$2")
    }

    fun formatDomainLogin(login: String): String {
        return "examplecorp\\" + formatLogin(login)
    }
}
