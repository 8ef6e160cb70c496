// Stand-in for the maker's ad layer (com.smart.system.advertisement): one live ad whose lifetime
// follows the page that holds it. Subclasses put their work in the onDestroy/onPause/onResume hooks.
package com.smart.system.advertisement;

public abstract class AdInstance {
    private boolean destroyed;

    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            onDestroy();
        }
    }

    public void pause() {
        if (!destroyed) {
            onPause();
        }
    }

    public void resume() {
        if (!destroyed) {
            onResume();
        }
    }

    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
