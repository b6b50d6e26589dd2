/*
 * Holds a device's name, label and serial number, set by the constructor and also open as public
 * fields; toString gives "name=...,label=...,sn=...".
 */
package cn.telrorix.jce.skf;

public class SKF_DevInfo {
	public String name = null;
    public String label = null;
    public String sn = null;

    
    public SKF_DevInfo(String name,String label,String sn){
        this.name = name;
        this.label = label;
        this.sn = sn;
        
    }
        
    public String getLabel(){
        return this.label;
    }
    
    public String getName(){
        return this.name;
    }

    public String getSN(){
        return this.sn;
    }

    public String toString(){
        return (("name=" + this.name + ",") + ("label=" + this.label + ",")) + ("sn=" + this.sn);
    }
}
