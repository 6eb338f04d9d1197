// Stand-in for the framework's array of loaded collections; nothing is read from it here.
package com.progamma;

public class IDArray {
}
