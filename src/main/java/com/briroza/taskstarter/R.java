package com.briroza.taskstarter;

public final class R {
    private R() {
    }
}
