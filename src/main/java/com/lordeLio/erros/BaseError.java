/*
 * Abstract base class that declares no members or behaviour.
 */
package com.lordeLio.erros;

public abstract class BaseError {
}
