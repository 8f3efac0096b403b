package app.attributes

import app.db.entity.ContactAttributeEntity
import kotlinx.serialization.json.JsonObject

/** Attribute values claimed for an identify call, with the rows they came from. */
class PendingBatch(
    val values: JsonObject,
    val entries: List<ContactAttributeEntity>,
)
