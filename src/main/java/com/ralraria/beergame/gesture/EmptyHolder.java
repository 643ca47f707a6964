/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.ralraria.beergame.gesture;

class EmptyHolder {
	
}
