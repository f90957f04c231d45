/*
 * Holds one role event as seven strings fixed at construction, passed to the channel's report.
 * YeshenTest shows that type chooses the platform call: "createRole" becomes a create-role call,
 * "enterServer" becomes an entry-game call, and any other type, such as "levelUp", sends nothing.
 * zoneId and zoneName go out as the server id and name.
 */
package com.evletix.mzsdk;

/**
 * A role event that the game reports, such as "createRole" or "enterServer".
 */
public class RoleParams {
    private final String type;
    private final String partyId;
    private final String partyName;
    private final String roleId;
    private final String roleName;
    private final String zoneId;
    private final String zoneName;

    public RoleParams(String type, String partyId, String partyName, String roleId, String roleName,
            String zoneId, String zoneName) {
        this.type = type;
        this.partyId = partyId;
        this.partyName = partyName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.zoneId = zoneId;
        this.zoneName = zoneName;
    }

    public String getType() {
        return type;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getPartyName() {
        return partyName;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }
}
