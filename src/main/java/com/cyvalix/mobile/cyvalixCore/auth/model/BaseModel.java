/*
 * Empty base type with no fields or methods; User extends it.
 */
package com.cyvalix.mobile.cyvalixCore.auth.model;

public class BaseModel {
}
