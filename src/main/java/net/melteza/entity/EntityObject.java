package net.melteza.entity;

/**
 * An entity that an AuthorizationService checks.
 */
public interface EntityObject {
}
