/*
 * Empty resource holder class for xml entries, declaring no fields.
 */
package com.daldafen.emo;

public final class R$xml {}
