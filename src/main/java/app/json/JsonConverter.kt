package app.json

/**
 * The component's content module. AppComponent takes it as a constructor argument; its one binding,
 * the adapter delegate factory, is served by app.di2.ScopedProvider(contentModule, 0).
 */
class JsonConverter
