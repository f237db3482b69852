/*
 * Checked exception with no fields or message; only its type carries meaning.
 */
package com.jalromex.popjam.ui.new_structure.fragments.feed.exceptions;

public class TooManyAdsException extends Exception {}
