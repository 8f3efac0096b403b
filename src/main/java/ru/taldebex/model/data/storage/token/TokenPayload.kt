/*
 * Serializes an access/refresh token pair to bytes and back. The format is a version byte, the
 * access string, a presence flag, and then the refresh string only when the flag is true; decode
 * reads the fields in the same order.
 */
package ru.taldebex.model.data.storage.token

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

/** Набор токенов доступа в сериализуемом виде (версия формата — первый байт). */
internal data class TokenPayload(
    val access: String,
    val refresh: String?,
) {
    fun encode(): ByteArray =
        ByteArrayOutputStream().also { bytes ->
            DataOutputStream(bytes).use { out ->
                out.writeByte(FORMAT_VERSION)
                out.writeUTF(access)
                // The flag lets decode tell a null refresh from an empty one.
                out.writeBoolean(refresh != null)
                refresh?.let(out::writeUTF)
            }
        }.toByteArray()

    companion object {
        const val FORMAT_VERSION = 1

        fun decode(bytes: ByteArray): TokenPayload =
            try {
                DataInputStream(ByteArrayInputStream(bytes)).use { input ->
                    val version = input.readUnsignedByte()
                    // Any other first byte, for example 2, fails here before any field is read.
                    require(version == FORMAT_VERSION) {
                        "Неизвестная версия формата токенов: $version"
                    }
                    TokenPayload(
                        access = input.readUTF(),
                        refresh = if (input.readBoolean()) input.readUTF() else null,
                    )
                }
            } catch (error: IOException) {
                // Truncated input, such as an empty array, surfaces here as an EOFException, so
                // callers catch one exception type.
                throw IllegalArgumentException("Повреждённые данные токенов", error)
            }
    }

    /**
     * Keeps the token values out of logs, which a data class toString would otherwise print.
     */
    override fun toString(): String = "TokenPayload(***)"
}
