/*
 * Empty holder for an enrollment's attributes, so Gson fills no fields into it.
 */
package com.caldevio.sdk.model.promoEvents

class Attributes
