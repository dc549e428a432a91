/*
 * Room type converters storing a call matcher column as compact JSON text and reading it back;
 * null maps to null both ways.
 */
package alt.foss.brunothg.tacl.data.local.db.misc.converters

import alt.foss.brunothg.tacl.data.local.db.filter.matchers.CallMatcherDto

import androidx.room.TypeConverter

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object CallMatcherDtoConverter {
    private val json = Json { prettyPrint = false; encodeDefaults = true }

    @TypeConverter
    @JvmStatic
    fun toDb(dto: CallMatcherDto?): String? = dto?.let { dto ->
        json.encodeToString<CallMatcherDto>(dto)
    }

    @TypeConverter
    @JvmStatic
    fun fromDb(text: String?): CallMatcherDto? = text?.let { text ->
        json.decodeFromString<CallMatcherDto>(text)
    }
}
