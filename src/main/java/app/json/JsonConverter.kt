package app.json

/**
 * The component's JSON module (CoreApplication passes it to AppComponent as its content module);
 * the JSON converter itself comes from the network module's Moshi instance.
 */
class JsonConverter
