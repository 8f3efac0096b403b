/*
 * Unchecked exception carrying the status code of a failed response.
 */
package ru.taldebex.model.data.server.errors

class ServerError(val errorCode: Int) : RuntimeException()
