package app.api

/**
 * The module of the network bindings. The component builds the client and the API itself, so it
 * holds nothing.
 */
class ApiModule
