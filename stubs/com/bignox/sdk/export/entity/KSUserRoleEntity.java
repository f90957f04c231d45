/* Stand-in for the Nox platform SDK's role. */
package com.bignox.sdk.export.entity;

public class KSUserRoleEntity {
    private String partyId;
    private String partyName;
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public String toString() {
        return "{role " + roleId + " " + roleName + ", party " + partyId + " " + partyName + ", server "
                + serverId + " " + serverName + "}";
    }
}
