/*
 * Declares an empty package-private class with no members.
 */
package com.qz.lockmsg.rxbus;

class BusStub {
}
