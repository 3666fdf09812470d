// Stand-in for Fabric Loader's entry point type that runs on every side.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
