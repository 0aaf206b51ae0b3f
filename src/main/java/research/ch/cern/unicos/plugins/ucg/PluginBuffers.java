/*
 * Holds, as a Spring service, the text lines that generation steps gather for several output
 * sections: begin and end, instances, variables, mapped variables, logic configuration, resources,
 * task description and a communication file. Most sections are mutable string lists that the
 * getters hand out directly, so callers append to the same lists this class later clears. The two
 * variable sections are injected SchneiderVariableRegister objects rather than lists. Boolean
 * flags record whether each header or footer has been dumped; callers read and set them, and only
 * clearBuffers resets them.
 */
package research.ch.cern.unicos.plugins.ucg;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import research.ch.cern.unicos.cpc.utilities.schneider.SchneiderVariableRegister;

@Service
public class PluginBuffers
{
  protected List<String> bufferBegin = new ArrayList<>();
  protected List<String> bufferInstancesAndConv = new ArrayList<>();

  protected List<String> bufferVariablesHeader = new ArrayList<>();
  /**
   * Both registers are injected by type, so whether they are separate objects depends on the scope
   * of the SchneiderVariableRegister bean; with one shared instance, filling or clearing one
   * register would affect the other.
   */
  @Autowired
  protected SchneiderVariableRegister bufferVariablesRegister;
  protected List<String> bufferVariablesFooter = new ArrayList<>();

  protected List<String> bufferMappedVariablesFileHeader = new ArrayList<>();
  @Autowired
  protected SchneiderVariableRegister bufferMappedVariablesRegister;
  protected List<String> bufferMappedVariablesFileFooter = new ArrayList<>();

  protected List<String> bufferEnd = new ArrayList<>();
  protected List<String> bufferLogicConfHeader = new ArrayList<>();
  protected List<String> bufferLogicConfFooter = new ArrayList<>();
  protected List<String> bufferResources = new ArrayList<>();

  protected List<String> bufferTaskDescHeader = new ArrayList<>();
  protected List<String> bufferTaskDescFooter = new ArrayList<>();
  protected List<String> bufferTaskDesc = new ArrayList<>();
  
  protected List<String> bufferCommFileHeader = new ArrayList<>();
  protected List<String> bufferCommFileFooter = new ArrayList<>();
  protected List<String> bufferCommFileProgram = new ArrayList<>();
  protected List<String> bufferCommFileVariablesHeader = new ArrayList<>();
  protected List<String> bufferCommFileVariablesFooter = new ArrayList<>();
  protected List<String> bufferCommFileVariables = new ArrayList<>();

  /**
   * These flags start false on construction and are changed only through the setters below or by
   * clearBuffers.
   */
  private boolean headerDumped;
  private boolean footerDumped;
  private boolean variablesHeaderDumped;
  private boolean variablesFooterDumped;
  private boolean mappedVariablesHeaderDumped;
  private boolean mappedVariablesFooterDumped;
  private boolean commFileHeaderDumped;
  private boolean commFileFooterDumped;

  /**
   * Full reset before a new generation run: every list, both registers and every dumped flag. It
   * calls clear on both injected registers, so it must run after injection has set those fields,
   * or it throws NullPointerException.
   */
  public void clearBuffers()
  {
    bufferBegin.clear();
    bufferInstancesAndConv.clear();
    bufferVariablesHeader.clear();
    bufferVariablesRegister.clear();
    bufferVariablesFooter.clear();
    bufferMappedVariablesFileHeader.clear();
    bufferMappedVariablesFileFooter.clear();
    bufferMappedVariablesRegister.clear();
    bufferEnd.clear();
    bufferLogicConfHeader.clear();
    bufferLogicConfFooter.clear();
    bufferResources.clear();
    bufferTaskDescHeader.clear();
    bufferTaskDescFooter.clear();
    bufferTaskDesc.clear();
    bufferCommFileHeader.clear();
    bufferCommFileFooter.clear();
    bufferCommFileProgram.clear();
    bufferCommFileVariables.clear();
    bufferCommFileVariablesHeader.clear();
    bufferCommFileVariablesFooter.clear();

    // Resetting the flags lets the next run dump each header and footer again; without this, flags
    // left true by a previous run would carry over.
    headerDumped = false;
    footerDumped = false;
    variablesHeaderDumped = false;
    variablesFooterDumped = false;
    mappedVariablesHeaderDumped = false;
    mappedVariablesFooterDumped = false;
    commFileHeaderDumped = false;
    commFileFooterDumped = false;
  }
  
  /**
   * Partial reset: it clears the logic configuration, resources, task description and instances
   * lists plus the variables register. It leaves begin, end, the variables header and footer,
   * every mapped-variables part, every communication-file list and every dumped flag as they are.
   */
  public void clearFirstInstacesFileBuffers() {
    bufferLogicConfHeader.clear();
    bufferResources.clear();
    bufferTaskDescHeader.clear();
    bufferTaskDesc.clear();
    bufferTaskDescFooter.clear();
    bufferLogicConfFooter.clear();    
    bufferInstancesAndConv.clear();
    bufferVariablesRegister.clear();
  }

  /**
   * Returns the live list, not a copy; appending through it changes this object's state, and a
   * later clear empties any list a caller still holds.
   */
  public List<String> getBufferBegin()
  {
    return bufferBegin;
  }

  public List<String> getBufferInstancesAndConv()
  {
    return bufferInstancesAndConv;
  }

  public List<String> getBufferVariablesHeader()
  {
    return bufferVariablesHeader;
  }

  /**
   * Returns the injected register for the variables section itself; its header and footer live in
   * separate lists, and clearFirstInstacesFileBuffers clears this register but not them.
   */
  public SchneiderVariableRegister getBufferVariables()
  {
    return bufferVariablesRegister;
  }

  public List<String> getBufferVariablesFooter()
  {
    return bufferVariablesFooter;
  }

  public List<String> getBufferMappedVariablesFileHeader()
  {
    return bufferMappedVariablesFileHeader;
  }

  /**
   * Returns the mapped-variables register, which only clearBuffers empties.
   */
  public SchneiderVariableRegister getBufferMappedVariables()
  {
    return bufferMappedVariablesRegister;
  }

  public List<String> getBufferMappedVariablesFileFooter()
  {
    return bufferMappedVariablesFileFooter;
  }

  public List<String> getBufferEnd()
  {
    return bufferEnd;
  }

  public List<String> getBufferLogicConfHeader()
  {
    return bufferLogicConfHeader;
  }

  public List<String> getBufferLogicConfFooter()
  {
    return bufferLogicConfFooter;
  }

  public List<String> getBufferResources()
  {
    return bufferResources;
  }

  public List<String> getBufferTaskDescHeader()
  {
    return bufferTaskDescHeader;
  }

  public List<String> getBufferTaskDescFooter()
  {
    return bufferTaskDescFooter;
  }

  public List<String> getBufferTaskDesc()
  {
    return bufferTaskDesc;
  }

  public List<String> getBufferCommFileHeader()
  {
    return bufferCommFileHeader;
  }

  public List<String> getBufferCommFileFooter()
  {
    return bufferCommFileFooter;
  }

  public List<String> getBufferCommFileProgram()
  {
    return bufferCommFileProgram;
  }

  public List<String> getBufferCommFileVariablesHeader()
  {
    return bufferCommFileVariablesHeader;
  }

  public List<String> getBufferCommFileVariablesFooter()
  {
    return bufferCommFileVariablesFooter;
  }

  public List<String> getBufferCommFileVariables()
  {
    return bufferCommFileVariables;
  }

  /**
   * The flag accessors do no checking; a caller can set a flag back to false at any time, and
   * nothing ties a flag to whether its matching header or footer list holds any lines.
   */
  public boolean isCommFileHeaderDumped()
  {
    return commFileHeaderDumped;
  }

  public void setCommFileHeaderDumped(boolean commFileHeaderDumped)
  {
    this.commFileHeaderDumped = commFileHeaderDumped;
  }

  public boolean isCommFileFooterDumped()
  {
    return commFileFooterDumped;
  }

  public void setCommFileFooterDumped(boolean commFileFooterDumped)
  {
    this.commFileFooterDumped = commFileFooterDumped;
  }

  public boolean isHeaderDumped()
  {
    return headerDumped;
  }

  public void setHeaderDumped(boolean headerDumped)
  {
    this.headerDumped = headerDumped;
  }

  public boolean isFooterDumped()
  {
    return footerDumped;
  }

  public void setFooterDumped(boolean footerDumped)
  {
    this.footerDumped = footerDumped;
  }

  public boolean isVariablesHeaderDumped()
  {
    return variablesHeaderDumped;
  }

  public void setVariablesHeaderDumped(boolean variablesHeaderDumped)
  {
    this.variablesHeaderDumped = variablesHeaderDumped;
  }

  public boolean isVariablesFooterDumped()
  {
    return variablesFooterDumped;
  }

  public void setVariablesFooterDumped(boolean variablesFooterDumped)
  {
    this.variablesFooterDumped = variablesFooterDumped;
  }

  public boolean isMappedVariablesHeaderDumped()
  {
    return mappedVariablesHeaderDumped;
  }

  public void setMappedVariablesHeaderDumped(boolean mappedVariablesHeaderDumped)
  {
    this.mappedVariablesHeaderDumped = mappedVariablesHeaderDumped;
  }

  public boolean isMappedVariablesFooterDumped()
  {
    return mappedVariablesFooterDumped;
  }

  public void setMappedVariablesFooterDumped(boolean mappedVariablesFooterDumped)
  {
    this.mappedVariablesFooterDumped = mappedVariablesFooterDumped;
  }

}
