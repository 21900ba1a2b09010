/*
 * Names four orders and carries no data or behaviour of its own.
 */
package com.daltabex.armamentosantiguedad.world.entity;

public enum MilitaryOrder
{
    PATROL,
    FOLLOW_LEADER,
    DEFEND_POSITION,
    ENGAGE_HOSTILES
}
