/*
 * Exception for an invalid complete-account email link; its message is the class name and its
 * cause is an empty Exception.
 */
package com.torvalix.app.core.network.registration.zephr.exception

class CompleteAccountInvalidEmailLinkException : Exception("CompleteAccountInvalidEmailLinkException", Exception())
