/*
 * Holds a batch of events sent to the event-fire path. The event list is marked transient, so Gson
 * leaves it out and the write hooks add it as an events array. The storage form also tags each
 * event with its class name, which afterRead uses to rebuild the right concrete type. mergeEvents
 * moves events from another request into this one, up to 100, and records the source's storage id.
 */
package com.obsalio

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import kotlin.math.min

class RequestEvent : RequestBase {
    @Transient
    var events: MutableList<ObsalioEvent>

    @Transient
    override val containedIds = ArrayList<Long>()

    constructor() : super() {
        events = ArrayList()
    }

    constructor(identifiers: Identifiers?) : this() {
        this.identifiers = identifiers
    }

    constructor(events: List<ObsalioEvent>?) : this() {
        this.events = ArrayList(events.orEmpty())
    }

    constructor(events: List<ObsalioEvent>?, identifiers: Identifiers?) : this() {
        this.identifiers = identifiers
        this.events = ArrayList(events.orEmpty())
    }

    override fun path(): String {
        return "/event/fire"
    }

    override fun afterRead(gson: Gson, deserialize: JsonElement) {
        super.afterRead(gson, deserialize)
        // If the stored JSON has no events key, the list stays empty.
        val array = deserialize.asJsonObject[EVENTS]?.asJsonArray ?: return
        events = ArrayList(array.size())
        for (element in array) {
            try {
                // An element with no class tag, or a class that cannot be loaded, is skipped
                // without error.
                val klazz = element.asJsonObject[KLAZZ].asString
                val anEvent = gson.fromJson(element, Class.forName(klazz)) as ObsalioEvent
                events.add(anEvent)
            } catch (_: Exception) {
            }
        }
    }

    override fun beforeWriteToNetwork(
        gson: Gson, serialize: JsonElement, batchList: List<ObsalioPrivateEvent>?
    ) {
        super.beforeWriteToNetwork(gson, serialize, batchList)
        val jsonArray = JsonArray()
        for (event in events) {
            jsonArray.add(gson.toJsonTree(event))
        }
        serialize.asJsonObject.add(EVENTS, jsonArray)
    }

    override fun beforeWriteToStorage(gson: Gson, serialize: JsonElement) {
        super.beforeWriteToStorage(gson, serialize)
        val jsonArray = JsonArray()
        for (event in events) {
            val jsonEvent = gson.toJsonTree(event)
            // The class tag appears only in the storage form; the network form leaves it out.
            jsonEvent.asJsonObject.addProperty(KLAZZ, event.javaClass.name)
            jsonArray.add(jsonEvent)
        }
        serialize.asJsonObject.add(EVENTS, jsonArray)
    }

    override fun createNetworkRequest(gson: Gson): RequestSpec {
        for (event in events) {
            // This request's identifiers are merged into each event's own identifiers; events
            // without identifiers are passed over.
            event.identifiers?.merge(identifiers) ?: continue
        }
        return super.createNetworkRequest(gson)
    }

    fun mergeEvents(requestEventToMerge: RequestEvent): Boolean {
        // A storage id of -1 is skipped, so only requests that were stored are tracked.
        if (requestEventToMerge.storageId != -1L) {
            containedIds.add(requestEventToMerge.storageId)
        }
        // For example, with 95 events here and 10 in the other request, only 5 are taken.
        val numberToTake = min(
            requestEventToMerge.events.size, EVENT_LIMIT - events.size
        )
        val toTake = requestEventToMerge.events.subList(0, numberToTake)
        for (event in toTake) {
            // The source request's single identifiers object, merged with this request's, is
            // assigned to each taken event that has none, so those events share one object.
            if (event.identifiers == null && requestEventToMerge.identifiers != null) {
                val identifiers = requestEventToMerge.identifiers!!
                identifiers.merge(this.identifiers)
                if (!identifiers.isEmpty()) {
                    event.identifiers = identifiers
                }
            }
        }

        events.addAll(toTake)
        // Clearing the sublist removes the taken events from the source request, so in the example
        // above 5 of its events remain.
        toTake.clear()
        // Returns true only when the batch has reached exactly the limit.
        return events.size == EVENT_LIMIT
    }

    companion object {
        private const val EVENT_LIMIT = 100
        private const val EVENTS = "events"
        private const val KLAZZ = "klazz"
    }
}
