/*
 * Holds a fixed reference to the MyApplication instance passed at construction.
 */
package com.galralia.sangbadlottery;

public final class ApplicationHolder {
    public final MyApplication application;

    public ApplicationHolder(MyApplication owner) {
        this.application = owner;
    }
}
