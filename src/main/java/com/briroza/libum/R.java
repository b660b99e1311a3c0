package com.briroza.libum;

public final class R {
    private R() {
    }
}
