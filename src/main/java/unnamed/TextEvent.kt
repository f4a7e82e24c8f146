package unnamed

/**
 * A text handed to the screens on the default EventBus: the code reader posts each scanned code
 * as one, and the car park and baggage screens subscribe to it.
 */
class TextEvent(val text: String?)
