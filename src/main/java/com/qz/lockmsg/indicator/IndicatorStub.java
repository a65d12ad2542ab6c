/*
 * Empty package-private class with no members or behaviour.
 */
package com.qz.lockmsg.indicator;

class IndicatorStub {
}
