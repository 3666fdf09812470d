// Stand-in for Fabric Loader's entry point type that runs on the client.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
