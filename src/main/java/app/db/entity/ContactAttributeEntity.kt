package app.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A contact attribute entry; `valueJson` holds the serialized value. */
@Entity(tableName = "contact_attributes")
data class ContactAttributeEntity(
    @PrimaryKey val key: String,
    val valueJson: String,
    val version: Long,
    val state: String,
)
