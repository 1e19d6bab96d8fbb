// Stand-in for the IM sign-in service (not rebuilt): the checked error of account calls.
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
}
